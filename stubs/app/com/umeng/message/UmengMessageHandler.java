// Stand-in for the Umeng push message handler base class (not served).
package com.umeng.message;

public class UmengMessageHandler {
}
