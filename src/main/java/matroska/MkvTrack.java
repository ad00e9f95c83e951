/*
 * Plain data for one Matroska track as it is parsed: its identity and codec, flags, video
 * geometry, colour and mastering values, audio format, timing delays, and the sink its samples go
 * to.
 */
package matroska;

import extractor.EncryptionData;
import extractor.TrackSink;

public class MkvTrack {
    /**
     * MkvExtractor writes sample bytes and sample metadata here.
     */
    public TrackSink output;
    public int type, number;
    public String codecId, label;
    public boolean isDefault, isForced, hasContentEncryption, hasColorInfo;
    public int blockAddIdType, maxBlockAdditionId, defaultSampleDurationNs;
    public byte[] dolbyVisionConfig, compressionSettings, codecPrivate, projectionData;
    public EncryptionData cryptoData;
    public int width, height, displayWidth, displayHeight, displayUnit, projectionType, stereoMode;
    public float poseYaw, posePitch, poseRoll;
    public int bitsPerChannel, colorSpace, colorTransfer, colorRange, maxContentLuminance, maxFrameAverageLuminance;
    public float primaryRedX, primaryRedY, primaryGreenX, primaryGreenY, primaryBlueX, primaryBlueY, whitePointX, whitePointY;
    public float maxMasteringLuminance, minMasteringLuminance;
    public int channelCount, audioBitDepth, sampleRate;
    public long codecDelayNs, seekPreRollNs;
}
