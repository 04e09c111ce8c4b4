package com.example.billinglogics;

public final class R {
    private R() {}
}
