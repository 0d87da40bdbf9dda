/*
 * Sends a district search built from an option, and keeps the result listener in a package-visible
 * field that can be replaced or cleared.
 */
package com.baidu.platform.core.a;

import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.platform.base.SearchType;

public class DistrictSearch extends com.baidu.platform.base.a_2 implements f {
	boolean flag = true;
	OnGetDistricSearchResultListener listener;
	DistrictResult result = null;

	private boolean a(String params) {
		((b) this.a).b();
		return super.a(new c(params));
	}

	@Override
	public void a() {
		this.listener = null;
	}

	@Override
	public boolean a(DistrictSearchOption option) {
		// A new b is created on each search, so whatever the next two calls set up is not carried
		// over from an earlier search.
		this.a = new b();
		this.a.a(SearchType.DISTRICT_SEARCH);
		this.a.a(new e(this));
		return super.a(new a_2(option));
	}
	
	@Override
	public void a(OnGetDistricSearchResultListener resultListener) {
		this.listener = resultListener;
	}
}
