// Stand-in for the Tencent X5 (TBS) SDK entry: keeps the web-core listener; no engine is downloaded.
package com.tencent.smtt.sdk;

public class QbSdk {
    public static TbsListener listener;

    public static void setTbsListener(TbsListener tbsListener) {
        listener = tbsListener;
    }
}
