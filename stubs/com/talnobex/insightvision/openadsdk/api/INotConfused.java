// Stand-in for the talnobex ad SDK's com.talnobex.insightvision.openadsdk.api.INotConfused (the ad
// service is not rebuilt): marks a class whose names the SDK keeps as they are.
package com.talnobex.insightvision.openadsdk.api;

public interface INotConfused {
}
