/*
 * Builds the sorted "name=value" strings a request signature is computed over, reading an object's
 * fields by reflection. Fields of the object's class and its direct superclass go into one map,
 * skipping null or blank values and excluded names. A subclass field replaces a same-named
 * superclass field because it is added second.
 */
package com.valvivia.sign.sdk.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignUtils {

    private static final Logger log = LoggerFactory.getLogger(SignUtils.class);

    /** 规则:除了sign本身,所有的字段和值都会参与签名,以下字段除外 **/
    private static final List<String> SIGNATURE_EXCLUDE_FIELDS = Arrays.asList("sign", "requestid", "simpleFormFields", "noticeUrl", "entSignType", "list");

    public static <T> List<String> setSignatureValue(T data) {
        try {
            List<String> keyOrList = new ArrayList<>();
            Class<?> clazz = data.getClass();
            Field[] fields = clazz.getDeclaredFields();
            // TreeMap orders keys by field name, so "amount=5" always precedes "name=x" whatever
            // the declaration order.
            Map<String, Object> map = new TreeMap<>();
            // Only the immediate superclass is read; deeper ancestors are ignored.
            if (null != clazz.getSuperclass() && ArrayUtils.isNotEmpty(clazz.getSuperclass().getDeclaredFields())) {
                for (Field field : clazz.getSuperclass().getDeclaredFields()) {
                    setFiledValueToMap(data, field, map);
                }
            }
            for (Field field : fields) {
                setFiledValueToMap(data, field, map);
            }
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String value = String.valueOf(entry.getValue());
                keyOrList.add(String.format("%s=%s", entry.getKey(), StringUtils.trimToEmpty(value)));
            }
            return keyOrList;
        } catch (Exception e) {
            log.error("验证签名解析请求参数工具异常,请求参数{},失败原因{}", JSON.toJSONString(data), e.getMessage());
        }
        // Any reflection failure is logged and yields null, so callers must handle null.
        return null;
    }

    private static <T> void setFiledValueToMap(T baseReq, Field field, Map<String, Object> map) throws IllegalAccessException {
        // Allows private fields to be read.
        field.setAccessible(true);
        Object value = field.get(baseReq);
        String filedName = field.getName();
        // A value such as "  " trims to empty and is dropped like null.
        if (null == value || StringUtils.isBlank(StringUtils.trimToEmpty(String.valueOf(value)))) {
            return;
        }
        // Exclusion matches exact, case-sensitive field names.
        if (SIGNATURE_EXCLUDE_FIELDS.contains(filedName)) {
            return;
        }

        map.put(filedName, value);
    }

}
