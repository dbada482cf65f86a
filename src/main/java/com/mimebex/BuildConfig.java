package com.mimebex;

/** 自动生成的帮助类，用于检查Build。 
 可以使用BuildConfig.DEBUG常量以检测程序是否处于Debug模式下。*/
public final class BuildConfig {
    public final static boolean DEBUG = false;
}
