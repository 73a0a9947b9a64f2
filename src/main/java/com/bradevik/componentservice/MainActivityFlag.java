package com.bradevik.componentservice;

/**
 * 标记接口
 **/
public interface MainActivityFlag {
}
