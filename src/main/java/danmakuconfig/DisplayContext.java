/*
 * Holds one mutable danmaku display setting, scrollSpeed, which starts at 1.
 */
package danmakuconfig;

public class DisplayContext
{
	public float scrollSpeed = 1f;
}
