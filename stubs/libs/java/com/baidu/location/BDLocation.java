// Stand-in for the Baidu location library (com.baidu.location), written for this project:
// one location fix.
package com.baidu.location;

public class BDLocation {
    private final Address address;

    public BDLocation(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
