// Stand-in for the Gensee SDK's ServiceType: the kind of live room joined.
package com.gensee.common;

public enum ServiceType {
    WEBCAST("webcast"), TRAINING("training");

    private final String value;

    ServiceType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
