package com.ellaria.license;

/**
 * This class provides the standard MIT open source license name and URL.
 * <pre>The Massachusetts Institute of Technology (MIT) License</pre>
 */
public class MitLicense extends License
{

    /**
     * Takes no arguments; the name and address are fixed constants.
     */
    public MitLicense()
    {
        super("The MIT License (MIT)", "http://opensource.org/licenses/MIT");
    }
}
