/*
 * Reads per-ad eCPM and bidding-type data out of a mediation ad object by reflection and returns
 * them as TaskExtra entries for the adapters' getEcpm. getEcpmList reads the field "b" declared on
 * the ad's runtime class. It has findEcpmMethod locate a no-argument method "u" a fixed number of
 * superclass levels above that field's type, chosen by the type code. It invokes "u", casts the
 * result to a list of TTBaseAd and converts each element through o.a. Checked reflection failures
 * are printed and reported with codes -600 to -603, and the list is returned empty, since they can
 * only occur before any entry is added.
 */
package com.ad.gromore;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.o;

import com.ad.api.TaskExtra;
import com.ad.config.EventReporter;
import com.ad.util.ConfigManager;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.base.TTBaseAd;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EcpmReader {

    /**
     * Looks up ConfigManager.KEY_PREFIX plus the key with "" as the default; the adapters pass the
     * slot id to get a configured fallback eCPM string.
     */
    public static String getConfig(String key){
        return ConfigManager.getInstance().getString(ConfigManager.KEY_PREFIX + key,"");
    }

    /**
     * Walks up the class hierarchy of the given field's type, depending on the ad type,
     * to find the declared method "u" that returns the loaded ad list.
     */
    public static Method findEcpmMethod(Field field, int type) throws NoSuchFieldException, NoSuchMethodException {
        // Stays null for unhandled type codes or a too-short superclass chain, so null is returned
        // and getEcpmList hands back an empty list.
        Class aClass = null;

        // Type 4 takes one extra hop: it looks up the field "f" declared on the original field's
        // type and climbs four superclasses from that field's type instead.
        if (type == 4){
            if (field.getType().getSuperclass() == null){
            }else {
                // A missing "f" throws NoSuchFieldException, which getEcpmList reports as -600.
                field = field.getType().getDeclaredField("f");
                if (!field.isAccessible()){
                    field.setAccessible(true);
                }

                if (field.getType().getSuperclass() != null && field.getType().getSuperclass().getSuperclass() != null && field.getType().getSuperclass().getSuperclass().getSuperclass() != null && field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass() != null ){
                    aClass = field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
                }
            }
        }
        else if ( type == 10){
            // Types 10, 1 and 2 climb four superclasses from the field's type; each null check
            // guards one step so a shallower hierarchy yields null rather than a
            // NullPointerException.
            if (field.getType().getSuperclass() == null || field.getType().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass() == null){}else {
                aClass = field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
            }
        }else if ( type == 1 || type == 2){
            if (field.getType().getSuperclass() == null || field.getType().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass() == null){}else {
                aClass = field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
            }
        }else if (type == 3 || type == 5 || type == 9){
            // Types 3, 5 and 9 climb five levels, with the same per-step null guards.
            if (field.getType().getSuperclass() == null || field.getType().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass() == null || field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass() == null){}else {
                aClass = field.getType().getSuperclass().getSuperclass().getSuperclass().getSuperclass().getSuperclass();
            }
        }

        if (aClass != null){
            // getDeclaredMethod searches only aClass itself, not its supertypes, so the level
            // count must match exactly; otherwise NoSuchMethodException is thrown and reported as
            // -602.
            Method declaredMethod = aClass.getDeclaredMethod("u");
            if (!declaredMethod.isAccessible()){
                declaredMethod.setAccessible(true);
            }
            return declaredMethod;
        }
        return null;
    }

    public static List<TaskExtra> getEcpmList(GMBaseAd baseAd, EventReporter reporter, int type){
        List<TaskExtra> list = new ArrayList<>();

        try {
            // getDeclaredField sees only fields declared on the concrete runtime class, not
            // inherited ones.
            Field field = baseAd.getClass().getDeclaredField("b");
            if (!field.isAccessible()){
                field.setAccessible(true);
            }

            Method method = findEcpmMethod(field, type);
            if (method == null){
                return list;
            }
            if (!method.isAccessible()){
                method.setAccessible(true);
            }
            List<TTBaseAd> adsList = new ArrayList<>();

            if (type == 4){
                // "f" is looked up again here because findEcpmMethod replaced only its own copy of
                // the field reference, so "u" must be invoked on the object in "f" of the object
                // in "b".
                Field field1 = field.getType().getDeclaredField("f");
                if (!field1.isAccessible()){
                    field1.setAccessible(true);
                }
                Object o = field1.get(field.get(baseAd));
                adsList = (List<TTBaseAd>) method.invoke(o);
            }else {
                adsList = (List<TTBaseAd>) method.invoke(field.get(baseAd));
            }

            if (adsList == null){
                return list;
            }

            for (int i = 0; i < adsList.size(); i++) {
                GMAdEcpmInfo info = o.a(adsList.get(i),true);
                TaskExtra extra = new TaskExtra();
                extra.value = info.getPreEcpm();
                extra.key = String.valueOf(info.getReqBiddingType());
                // Bidding types are remapped: 1 or 2 become "3", 3 becomes "2", and any other
                // value becomes "1"; the value is the pre-eCPM string as returned.
                if ("1".equals(extra.key) || "2".equals(extra.key)){
                    extra.key = "3";
                }else if ("3".equals(extra.key)){
                    extra.key = "2";
                }
                else {
                    extra.key = "1";
                }
                list.add(extra);
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            reporter.reportStrategyError(-600,0,-1,e.getMessage(),0);
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            reporter.reportStrategyError(-601,0,-1,e.getMessage(),0);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            reporter.reportStrategyError(-602,0,-1,e.getMessage(),0);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            reporter.reportStrategyError(-603,0,-1,e.getMessage(),0);
        }
        return list;
    }

}
