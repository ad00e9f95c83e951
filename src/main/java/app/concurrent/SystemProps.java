package app.concurrent;

final class SystemProps
{
	static final int initialValue = Runtime.getRuntime().availableProcessors();
}
