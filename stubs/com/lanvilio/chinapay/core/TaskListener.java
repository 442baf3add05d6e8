package com.lanvilio.chinapay.core;

/** Stand-in for the ChinaPay plug-in's listener of a background request; nothing calls back here. */
public interface TaskListener {
}
