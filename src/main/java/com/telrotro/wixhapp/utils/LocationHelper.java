package com.telrotro.wixhapp.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.telrotro.core.utils.CoreUtils;
import com.telrotro.wixhapp.entity.core.AreaInfo;

import java.io.IOException;
import java.util.List;

/**
 * ClassName: LocationHelper
 * Function: 地理位置辅助类
 */
public class LocationHelper {

    public static Location getLocation(LocationManager locationManager) {

        Criteria criteria = new Criteria();

        //设置为粗略精度
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        //不需要海拔高度
        criteria.setAltitudeRequired(false);
        //不需要方位信息
        criteria.setBearingRequired(false);
        //允许产生费用
        criteria.setCostAllowed(true);
        //设置低功耗即可
        criteria.setPowerRequirement(Criteria.POWER_LOW);

        String provider = locationManager.getBestProvider(criteria, true);
        // Only the cached fix is returned, and no new fix is requested. The result is null when
        // no provider is enabled or the provider has none.
        return provider == null ? null : locationManager.getLastKnownLocation(provider);
    }

    /**
     *功能概述:根据位置信息获取详细地址
     *
     * @param context
     * @param latitude 纬度
     * @param longitude 经度
     * @return
     */
    public static AreaInfo fromLocation(Context context, double latitude, double longitude){
        // Every way out of this method returns an AreaInfo, never null; fields stay unset when no
        // address is found.
        Geocoder geocoder = new Geocoder(context);
        AreaInfo areaInfo = new AreaInfo();
        if (!Geocoder.isPresent()){
            return areaInfo;
        }else{
            try {
                // At most one result is requested, and only the first is used.
                List<Address> addressList = geocoder.getFromLocation(latitude, longitude,1);
                if (addressList != null && addressList.size()>0) {
                    Address address = addressList.get(0);
                    // Without a locality nothing is filled, not even the province. When it is
                    // present, both the city and the area take the locality value.
                    if (CoreUtils.isNotEmpty(address.getLocality())){
                        areaInfo.setProvinceName(address.getAdminArea()); //省
                        areaInfo.setAreaName(address.getLocality());
                        areaInfo.setCityName(address.getLocality()); //市
                    }
                }
            } catch (IOException e) {
                return areaInfo;
            }
        }
        return areaInfo;
    }


}
