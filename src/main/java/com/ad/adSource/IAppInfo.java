/*
 * Exposes details of an advertised app, such as its size, version, developer, permission and
 * privacy links.
 */
package com.ad.adSource;

import java.util.Map;

public interface IAppInfo {
    String getName();

    long getSize();

    String getVersion();

    String getDeveloper();

    String getPermissionsUrl();

    String getPrivacyUrl();

    Map<String, String> getPermissionMap();
}
