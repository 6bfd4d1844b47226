/*
 * Builds two lookup tables, indexed by ordinal(), that turn the Replay, Svod and ReplaySvod
 * constants into case numbers 1, 2 and 3. One table serves Program.Availability and the other
 * ProgramEntity.AvailabilityEntity, and both use the same numbering.
 */
package app.mapper;

import com.ldf.solrevex.view.data.local.entity.ProgramEntity;
import com.ldf.solrevex.view.domain.model.Program;

public abstract class ProgramAvailabilityMapping {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized to all the constants, so any constant not listed keeps 0, which
        // matches none of the numbered cases.
        int[] availability = new int[Program.Availability.values().length];
        // If the constant is absent from the enum at runtime, the NoSuchFieldError is caught, its
        // slot stays 0 and the rest of the table still fills.
        try {
            availability[Program.Availability.Replay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            availability[Program.Availability.Svod.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            availability[Program.Availability.ReplaySvod.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = availability;
        // The entity enum gets the same numbering: Replay is 1, Svod is 2 and ReplaySvod is 3.
        int[] availabilityEntity = new int[ProgramEntity.AvailabilityEntity.values().length];
        try {
            availabilityEntity[ProgramEntity.AvailabilityEntity.Replay.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            availabilityEntity[ProgramEntity.AvailabilityEntity.Svod.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            availabilityEntity[ProgramEntity.AvailabilityEntity.ReplaySvod.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = availabilityEntity;
    }
}
