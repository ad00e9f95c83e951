// Stand-in for Material's MaterialCalendar: holds the month list it scrolls.
package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialCalendar
{
	public final RecyclerView recyclerView;

	public MaterialCalendar(RecyclerView recyclerView)
	{
		this.recyclerView = recyclerView;
	}
}
