/*
 * Classifies files into five kinds and maps an ordinal number back to its constant.
 */
package com.galvazo.ywkjee.entity;

public enum  FileType {
    image,          //图片
    audio,          //语音文件
    video,          //视频文件
    document,       //文档
    other,          //未知文件类型
    ;

    public static FileType getFileTypeByOrdinal(int ordinal){
        FileType[] types = FileType.values();
        for (FileType type : types){
            if(type.ordinal() == ordinal){
                return type;
            }
        }
        // Ordinals outside 0 to 4, negatives included, fall back to image rather than other.
        return image;
    }
}
