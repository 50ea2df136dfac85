package com.tencent.tauth;

/** Stand-in for the QQ SDK's UiError (com.tencent.tauth), written for this app's callers (who read none of its details). */
public class UiError {
}
