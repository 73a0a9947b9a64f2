// Stand-in for the talnobex ad SDK's com.talnobex.insightvision.openadsdk.entity.BaseInfo (the ad
// service is not rebuilt): marks an entity read from the ad server's JSON.
package com.talnobex.insightvision.openadsdk.entity;

public interface BaseInfo {
}
