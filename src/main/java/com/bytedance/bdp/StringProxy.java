/*
 * Proxy that forwards convert to the StringConverterImpl made by createImpl, returning an empty
 * string while that implementation is not ready.
 */
package com.bytedance.bdp;

public class StringProxy extends ServiceProxy implements StringConverter {

    @Override
    protected Object createImpl(){
        return new StringConverterImpl();
    }

    @Override
    public String convert(String s) {
        if (isImplReady()){
            StringConverter converter = (StringConverter) impl;
            return converter.convert(s);
        }
        return "";
    }
}
