package com.ai.dog.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A saved writing result. Rows are deleted by the typeId and time pair.
 */
@Entity
public class CreativeHistoryBean implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int typeId;
    public String content;
    public String time;
}
