/*
 * Single callback that ActionConfirmListener invokes after a confirmed removal or deletion.
 */
package com.prilelor.swift.player;

public interface ActionCallback {
    void onComplete();
}
