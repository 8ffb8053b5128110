// Stand-in for the Umeng notification click handler base class (not served).
package com.umeng.message;

public class UmengNotificationClickHandler {
}
