package com.ellaria.license;

/**
 * A pseudo-license indicating that a project has an unknown license.
 */
public final class UnknownLicense extends License
{
    /**
     * Package-private, so only this package can create it; the address is always null.
     */
    UnknownLicense()
    {
        super("Unknown", null);
    }
}
