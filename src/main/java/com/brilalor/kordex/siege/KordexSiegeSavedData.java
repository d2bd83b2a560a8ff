/*
 * Persists four siege day counters in a level's data storage under kordex:kordex_siege_data: next
 * and last horde day, and next and last raid day. get fetches the stored instance or creates a new
 * one. CODEC reads and writes the four fields. Every setter marks the data dirty so the value is
 * written on the next save. -1 is the value for a fresh instance and for any field missing from
 * saved data.
 */
package com.brilalor.kordex.siege;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class KordexSiegeSavedData extends SavedData {

    private static final String DATA_NAME = "kordex_siege_data";
    private int nextHordeDay;
    private int nextRaidDay;
    private int lastHordeDay;
    private int lastRaidDay;

    /**
     * Each field is optional with a default of -1, so partial saves still decode. The apply lambda
     * maps the four values by position onto the four-argument constructor, so the group order must
     * stay in step with it.
     */
    public static final Codec<KordexSiegeSavedData> CODEC = RecordCodecBuilder.create(instance -> instance
            .group(
                    Codec.INT.optionalFieldOf("nextHordeDay", -1)
                            .forGetter(KordexSiegeSavedData::getNextHordeDay),
                    Codec.INT.optionalFieldOf("nextRaidDay", -1)
                            .forGetter(KordexSiegeSavedData::getNextRaidDay),
                    Codec.INT.optionalFieldOf("lastHordeDay", -1)
                            .forGetter(KordexSiegeSavedData::getLastHordeDay),
                    Codec.INT.optionalFieldOf("lastRaidDay", -1)
                            .forGetter(KordexSiegeSavedData::getLastRaidDay))
            .apply(instance, (nextHorde, nextRaid, lastHorde, lastRaid) -> new KordexSiegeSavedData(nextHorde,
                    nextRaid, lastHorde, lastRaid)));

    /**
     * Binds the identifier to two things: the no-argument constructor, used when nothing is
     * stored, and CODEC for reading and writing.
     */
    public static final SavedDataType<KordexSiegeSavedData> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("kordex", DATA_NAME),
            KordexSiegeSavedData::new,
            CODEC);

    public KordexSiegeSavedData() {
        // A fresh instance starts with every day at -1, matching a save that has none of the
        // fields.
        this(-1, -1, -1, -1);
    }

    public KordexSiegeSavedData(int nextHorde, int nextRaid, int lastHorde, int lastRaid) {
        this.nextHordeDay = nextHorde;
        this.nextRaidDay = nextRaid;
        this.lastHordeDay = lastHorde;
        this.lastRaidDay = lastRaid;
    }

    public static KordexSiegeSavedData get(ServerLevel level) {
        // Returns the stored instance, building one through TYPE's no-argument factory if none
        // exists yet.
        return level.getDataStorage().computeIfAbsent(TYPE);
    }

    public int getNextHordeDay() {
        return nextHordeDay;
    }

    public void setNextHordeDay(int day) {
        this.nextHordeDay = day;
        // Without setDirty the change would stay in memory and not be written to disk, so it would
        // be lost on restart; each of the other setters does the same.
        this.setDirty();
    }

    public int getNextRaidDay() {
        return nextRaidDay;
    }

    public void setNextRaidDay(int day) {
        this.nextRaidDay = day;
        this.setDirty();
    }

    public int getLastHordeDay() {
        return lastHordeDay;
    }

    public void setLastHordeDay(int day) {
        this.lastHordeDay = day;
        this.setDirty();
    }

    public int getLastRaidDay() {
        return lastRaidDay;
    }

    public void setLastRaidDay(int day) {
        this.lastRaidDay = day;
        this.setDirty();
    }

}
