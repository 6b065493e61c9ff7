/*
 * Gson-filled list of a class's punch-card rounds. Each entry carries its id, its name, start and
 * end times as "HH:mm" text, the weekday it applies to and a round type code. The field names
 * match the JSON keys.
 */
package com.bravitix.gl.model.punch;

import java.util.List;

/**
 * Payload of teacher/class/punchcard-rounds: every round of a class for every weekday.
 */
public class PunchRoundBean {
    private List<PunchcardroundsBean> punchcardrounds;

    public List<PunchcardroundsBean> getPunchcardrounds() {
        return punchcardrounds;
    }

    public static class PunchcardroundsBean {
        private int id;
        private String name;
        /**
         * "HH:mm", e.g. "08:30": PunchRoundModel drops the colon and parses the rest as a number.
         */
        private String time_start;
        /**
         * Kept as raw text; nothing here checks that it falls after time_start.
         */
        private String time_end;
        private int weekday;
        private int round_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTime_start() {
            return time_start;
        }

        public String getTime_end() {
            return time_end;
        }

        public int getWeekday() {
            return weekday;
        }

        public int getRound_type() {
            return round_type;
        }
    }
}
