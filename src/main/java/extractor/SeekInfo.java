/*
 * Empty marker interface passed to ExtractorSink.seekMap.
 */
package extractor;

public interface SeekInfo {
}
