/*
 * Declares an empty package-private class with no members.
 */
package com.soltanix;

class CategorySwitchMap
{
}
