/*
 * Holds one punch-card time round for a class as a DBFlow row, built from a server bean plus the
 * id of the class it belongs to.
 */
package com.bravitix.gl.db;

import com.google.gson.annotations.SerializedName;
import com.bravitix.gl.model.punch.PunchRoundBean;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class PunchRoundModel extends BaseModel {
        public long id;

        /**
         * Gson fills this from the JSON "id", so the server id does not land in `id`.
         */
        @SerializedName(value = "id")
        public int roundId;

        public int classId;
        public String name;

        public String time_start; //开始时间
        public String time_end;//结束时间
        public long startTime;  //开始时间(去掉冒号)
        public long endTime;    //结束时间
        public int weekday;
        public int round_type;	//时段类型

        public PunchRoundModel() {
        }

        public PunchRoundModel(PunchRoundBean.PunchcardroundsBean punchcardroundsBean,int classId) {
                this.roundId = punchcardroundsBean.getId();
                this.name = punchcardroundsBean.getName();
                this.time_start = punchcardroundsBean.getTime_start();
                this.time_end = punchcardroundsBean.getTime_end();
                this.weekday = punchcardroundsBean.getWeekday();
                this.round_type = punchcardroundsBean.getRound_type();
                // Removing the colons lets times compare as numbers: "08:30" gives 830 and "17:45"
                // gives 1745. Both strings must be non-null and all digits once the colons are
                // gone, or this throws NullPointerException or NumberFormatException.
                this.startTime=Long.parseLong(time_start.replace(":",""));
                this.endTime=Long.parseLong(time_end.replace(":",""));
                this.classId=classId;
        }
}
