// Stand-in for the DJX SDK's extra result data (not served); carries nothing here.
package com.bytedance.sdk.djx.model;

public final class DJXOthers {
}
