package com.prilelor.swift;

public final class R {
}
