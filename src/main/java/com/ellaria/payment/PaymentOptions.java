/*
 * Holds an optional bitcoin address and PayPal URL, either of which may be null, plus a label set
 * after construction. The map constructor reads both values from a jlibtorrent Entry dictionary.
 */
package com.ellaria.payment;

import com.frostwire.jlibtorrent.Entry;

import java.util.Map;

public class PaymentOptions {

    public final String bitcoinAddress;
    public final String paypalUrl;

    public String label;

    public PaymentOptions() {
        bitcoinAddress = null;
        paypalUrl = null;
    }

    public PaymentOptions(String bitcoinAddress, String paypalUrl) {
        this.bitcoinAddress = bitcoinAddress;
        this.paypalUrl = paypalUrl;
    }

    /**
     * Any absent key leaves its field null. With no "paymentOptions" entry both fields are null,
     * and an entry holding only "bitcoin" leaves paypalUrl null. info itself must not be null.
     */
    public PaymentOptions(Map<String, Entry> info) {

        Entry paymentOptionsEntry = info.get("paymentOptions");
        if (paymentOptionsEntry != null) {
            Map<String, Entry> paymentOptions = paymentOptionsEntry.dictionary();

            if (paymentOptions.containsKey("bitcoin")) {
                bitcoinAddress = paymentOptions.get("bitcoin").string();
            } else bitcoinAddress = null;

            if (paymentOptions.containsKey("paypalUrl")) {
                paypalUrl = paymentOptions.get("paypalUrl").string();
            } else paypalUrl = null;

        } else {
            bitcoinAddress = null;
            paypalUrl = null;
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
