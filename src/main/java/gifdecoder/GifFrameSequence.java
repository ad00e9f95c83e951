/*
 * Empty class with no fields or methods.
 */
package gifdecoder;

public class GifFrameSequence {
}
