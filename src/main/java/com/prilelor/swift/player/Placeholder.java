/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prilelor.swift.player;

class Placeholder {
}
