/*
 * Static helpers that query the device: storage state, installed packages, running services, CPU
 * core count, GPS and network state, the wifi name, fonts, the day of the week and the tab
 * indicator width. The methods are independent of one another. All that need a Context, except
 * isWifi, use the one application context captured when the class loads. Several of them catch
 * failures and return false or 1 instead of throwing.
 */
package com.bravitix.gl.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitix.gl.MyApplication;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class AppUtil {


    /**
     * Captured once when AppUtil is first loaded, so MyApplication must already have its instance
     * by then. Every later call uses this same context.
     */
    private static Context context = MyApplication.getInstance();

    /**
     * @return 判断当前sd卡是否可用
     */
    public static boolean isCanUseSD() {
        try {
            // Any other storage state, such as removed or read-only, gives false, and so does an
            // exception.
            return Environment.MEDIA_MOUNTED.equals(Environment
                    .getExternalStorageState());
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 查询手机里的app
     */
    public static List<PackageInfo> getAppInPhone(String appName) {
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> installedPackages = pManager.getInstalledPackages(0);
        List<PackageInfo> list = new ArrayList<>();
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo packageInfo = installedPackages.get(i);
            // Keeps only packages without FLAG_SYSTEM. Updated system apps still carry the flag
            // and are left out.
            // Of those, only packages whose label contains appName are kept.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                    && packageInfo.applicationInfo.loadLabel(pManager).toString().contains(appName)) {
                list.add(packageInfo);
            }

        }
        return list;
    }


    public static boolean isInstallApp(String packageName) {
        boolean isInstall = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getPackageInfo throws for a package that is not installed, and the catch below turns
            // that into false. GET_ACTIVITIES only widens the returned info and does not affect
            // the check.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                isInstall = true;
            }
        } catch (Exception e) {

        }
        return isInstall;
    }


    /**
     * @param className 服务名称
     * @return 判断这个服务是否正在运行
     */
    public static boolean isServiceRunning(String className) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(Integer.MAX_VALUE);

        if (serviceList == null || !(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Compares exactly against the fully qualified class name of each service component,
            // so the same simple name in another package does not match.
            if (className.equals(serviceList.get(i).service.getClassName())
                    ) {
                return true;
            }
        }
        return false;
    }


    /**
     * @param className 服务名称
     * @return 停止服务
     */
    public static boolean stopRunningService(String className) {
        Intent intent_service = null;
        boolean ret = false;
        try {
            // Class.forName needs the fully qualified name. An unknown class leaves the intent
            // null, and the method then returns false without calling stopService.
            intent_service = new Intent(context, Class.forName(className));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intent_service != null) {
            // stopService returns true only if a matching running service existed and was stopped.
            ret = context.stopService(intent_service);
        }
        return ret;
    }


    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     *
     * @return The number of cores, or 1 if failed to get result
     */
    public static int getNumCores() {
        try {
            // Counts entries named cpu followed by digits under this directory. For example, cpu0
            // to cpu11 give 12. cpufreq and cpuidle are not counted.
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            // listFiles returns null when the directory cannot be read. The resulting exception is
            // caught and reported as 1 core.
            return files.length;
        } catch (Exception e) {
            return 1;
        }
    }


    /**
     * @return 判断手机GPS是否可用
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = ((LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE));
        // Reports only whether the GPS provider is switched on in settings, not whether a fix is
        // available.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * @return 判断wifi是否可用
     */
    public static boolean isWifiEnabled() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when the connected active network is wifi.
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI
                && connectivityManager
                .getActiveNetworkInfo().getState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * @return 判断手机是否处于wifi环境
     */
    public static boolean isWifi(Context context) {
        // Unlike isWifiEnabled, this uses the passed context and does not check the state, so a
        // wifi network that is still connecting also counts.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }


    /**
     * @return 获取wifi名称
     */
    public static String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ssid = wifiInfo.getSSID();
        int len = ssid.length();
        // Strips one pair of surrounding quotes when present, e.g. "Lab5G" with quotes becomes
        // Lab5G. An SSID without quotes is returned as is, and an empty one gives an empty string.
        return len == 0 ? "" : (ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, len - 1)
                : ssid);
    }

    /**
     * @return 判断手机是否处于处于3g服务
     */
    public static boolean is3G() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // True for any active network of TYPE_MOBILE, whatever its generation or connection state.
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }


    /**
     * @return 判断当前手机网络是否可用
     */
    public static boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager
                        .getActiveNetworkInfo();
                // Requires both isConnected and the CONNECTED state. A missing manager, no active
                // network or any exception gives false.
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED)
                        return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * 更改字体
     */
    public static Typeface getTypeface(String path) {
        // path is relative to the app's assets folder, e.g. fonts/x.ttf.
        return Typeface.createFromAsset(context.getAssets(), path);
    }

    /**
     * 更改字体
     */
    public static void setFont(Typeface typeface, TextView... views) {
        // Applies the one typeface to each view in order; passing no views changes nothing.
        for (TextView textView : views) {
            textView.setTypeface(typeface);
        }
    }

    public static int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // Calendar numbers the days from SUNDAY = 1 to SATURDAY = 7, in the default time zone.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * 用反射原理更改tabLayout下划线长度
     * <p>
     * leftDip、rightDip 是下划线的边距
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = TabLayout.class;
        Field tabStrip = null;
        try {
            // Reads the private field mTabStrip of the support TabLayout, declared on TabLayout
            // itself, so subclasses work too. A library version without it leaves the tabs as
            // they are.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        // The field is private, so access must be opened before reading it.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            // The strip holds one child view per tab, and the loop below walks those children.
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dips to pixels with the system display metrics and truncates, e.g. 10 dip at
        // density 2.75 gives 27.5, stored as 27.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins below set the gap at each side of a tab.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip's width equally among the tabs once their
            // margins are taken out, e.g. three tabs each get a third of what remains.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
