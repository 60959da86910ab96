// Stand-in for the Aliyun VOD player's AliyunMediaInfo (not served): only used as a field type.
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
}
