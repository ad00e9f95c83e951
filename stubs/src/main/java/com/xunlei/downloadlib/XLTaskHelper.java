// Stand-in for Xunlei's XLTaskHelper: keeps the ids of running tasks; the action stops one.
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

import java.util.HashSet;
import java.util.Set;

public class XLTaskHelper
{
	public final Set<Long> running = new HashSet<>();

	public static void stopTask(XLTaskHelper helper, GetTaskId taskId)
	{
		helper.running.remove(taskId.taskId);
	}
}
