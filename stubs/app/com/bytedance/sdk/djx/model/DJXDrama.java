// Stand-in for the DJX SDK's drama record (not served); filled from the catalogue file.
package com.bytedance.sdk.djx.model;

public final class DJXDrama {
    public long id;
    public String title;
    public String coverImage;
    public int status;
    public int total;
    public String type;
    public String desc;
    public String scriptName;
    public String scriptAuthor;
    public String icpNumber;
    public int index = 1;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}
