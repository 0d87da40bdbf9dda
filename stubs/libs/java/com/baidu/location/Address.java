// Stand-in for the Baidu location library (com.baidu.location), written for this project:
// the address part of a fix.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String district;

    public Address(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }
}
