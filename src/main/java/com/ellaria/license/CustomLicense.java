/*
 * License that passes its name and URL to the superclass and keeps an extra identifier.
 */
package com.ellaria.license;

public class CustomLicense extends License
{
    private final String identifier;

    public CustomLicense(final String name, final String identifier, final String url)
    {
        super(name, url);
        this.identifier = identifier;
    }
}
