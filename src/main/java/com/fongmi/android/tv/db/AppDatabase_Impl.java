package com.fongmi.android.tv.db;

import java.util.List;

public final class AppDatabase_Impl extends AppDatabase {
    public List callbacks;
}
