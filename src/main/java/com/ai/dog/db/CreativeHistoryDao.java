package com.ai.dog.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.ai.dog.bean.CreativeHistoryBean;

import java.util.List;

@Dao
public interface CreativeHistoryDao {
    /** In the order saved; the history screen reverses it to show the newest first. */
    @Query("SELECT * FROM CreativeHistoryBean ORDER BY id")
    List<CreativeHistoryBean> queryAll();

    @Insert
    void insert(CreativeHistoryBean bean);

    @Query("DELETE FROM CreativeHistoryBean WHERE typeId = :typeId AND time = :time")
    void delete(int typeId, String time);
}
