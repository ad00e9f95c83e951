// Stand-in for Xunlei's GetTaskId: a task id holder.
package com.xunlei.downloadlib.parameter;

public class GetTaskId
{
	public final long taskId;

	public GetTaskId(long taskId)
	{
		this.taskId = taskId;
	}
}
