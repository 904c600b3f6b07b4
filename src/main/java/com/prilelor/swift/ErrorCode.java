/*
 * Fixed set of error codes, each named by its constant; declaration order sets each ordinal.
 */
package com.prilelor.swift;

public enum ErrorCode {
    eErrNone,
    eErrError,
    eErrTimeout,
    eErrNoConnection,
    eErrServerInternal,
    eErrDownloadDuplicated,
}
