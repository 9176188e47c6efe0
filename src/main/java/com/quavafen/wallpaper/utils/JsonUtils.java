package com.quavafen.wallpaper.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JsonUtils {
    /**
     * 将对象转换为另一种类型
     *
     * @param obj   对象
     * @param clazz 要转换到的类型
     * @param <T>   目标类型泛型
     * @return 转换后的对象
     */
    public static <T> T parseObject(@NotNull Object obj, Class<T> clazz) {
        // Converts by a JSON round trip, so only fields with matching names are carried over, and
        // the result is a new object.
        return JSON.parseObject(JSON.toJSONString(obj), clazz);
    }

    /**
     * 将列表对象转换为另一种类型
     *
     * @param list  列表
     * @param clazz 要转换到的类型
     * @param <T>   目标类型泛型
     * @return 转换后的对象
     */
    public static <T> List<T> parseObjectList(@NotNull List<?> list, Class<T> clazz) {
        // Converts each element by the same JSON round trip into a new list.
        return JSON.parseArray(JSON.toJSONString(list), clazz);
    }
}
