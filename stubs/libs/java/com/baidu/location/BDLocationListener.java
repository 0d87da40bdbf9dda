// Stand-in for the Baidu location library (com.baidu.location), written for this project:
// receives the fixes of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
