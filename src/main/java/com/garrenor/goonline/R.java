package com.garrenor.goonline;

public final class R {
    private R() {
    }
}
