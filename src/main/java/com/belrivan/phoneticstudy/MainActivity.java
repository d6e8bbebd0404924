/*
 * Shows two grids of phonetic symbols, one fed from the vowel table and one from the consonant
 * table, and opens PhoneticStudyActivity when a cell is tapped. At creation the static tables are
 * copied in order into two instance lists, each list is wrapped in a PhoneticAdapter and attached
 * to its GridView, and the activity registers itself as the click listener of both grids. A click
 * comes back to onItemClick, which tells the grids apart by view id and passes a type flag and the
 * tapped position as intent extras. The lists must exist before they are filled and be filled
 * before the adapters are built.
 */
package com.belrivan.phoneticstudy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

public class MainActivity extends Activity 
							implements AdapterView.OnItemClickListener{

    /**
     * Twenty vowel entries, each built from a bracketed symbol label, its own sound id, two
     * picture ids, an animation id and five word-sound ids. Row NN uses sndNN01 as the symbol
     * sound, wordNN01 and wordNN02 as the two pictures, the matching three-digit gif id as the
     * animation and sndNN02 through sndNN06 as the word sounds, so a new row needs all of those
     * raw resources under the next number or it will not compile. The array is public and static,
     * so every MainActivity instance and any other class reading it share the same entries.
     */
    public static Phonetic[] yuanYinTbl = {
    	new Phonetic("[i:]", R.raw.snd0101, R.raw.word0101, R.raw.word0102, R.raw.gif001,
    					new int[] {R.raw.snd0102, R.raw.snd0103, R.raw.snd0104,
    							   R.raw.snd0105, R.raw.snd0106}),
    	new Phonetic("[\u0259:]", R.raw.snd0201, R.raw.word0201, R.raw.word0202, R.raw.gif002,
    					new int[] {R.raw.snd0202, R.raw.snd0203, R.raw.snd0204,
    							   R.raw.snd0205, R.raw.snd0206}),
    	new Phonetic("[\u0254:]", R.raw.snd0301, R.raw.word0301, R.raw.word0302, R.raw.gif003,
    					new int[] {R.raw.snd0302, R.raw.snd0303, R.raw.snd0304,
    							   R.raw.snd0305, R.raw.snd0306}),
    	new Phonetic("[u:]", R.raw.snd0401, R.raw.word0401, R.raw.word0402, R.raw.gif004,
    					new int[] {R.raw.snd0402, R.raw.snd0403, R.raw.snd0404,
    							   R.raw.snd0405, R.raw.snd0406}),
    	new Phonetic("[a:]", R.raw.snd0501, R.raw.word0501, R.raw.word0502, R.raw.gif005,
    					new int[] {R.raw.snd0502, R.raw.snd0503, R.raw.snd0504,
    							   R.raw.snd0505, R.raw.snd0506}),
    	new Phonetic("[i]", R.raw.snd0601, R.raw.word0601, R.raw.word0602, R.raw.gif006,
    					new int[] {R.raw.snd0602, R.raw.snd0603, R.raw.snd0604,
    							   R.raw.snd0605, R.raw.snd0606}),
    	new Phonetic("[\u0259]", R.raw.snd0701, R.raw.word0701, R.raw.word0702, R.raw.gif007,
    					new int[] {R.raw.snd0702, R.raw.snd0703, R.raw.snd0704,
    							   R.raw.snd0705, R.raw.snd0706}),
    	new Phonetic("[\u0254]", R.raw.snd0801, R.raw.word0801, R.raw.word0802, R.raw.gif008,
    					new int[] {R.raw.snd0802, R.raw.snd0803, R.raw.snd0804,
    							   R.raw.snd0805, R.raw.snd0806}),
    	new Phonetic("[\u028a]", R.raw.snd0901, R.raw.word0901, R.raw.word0902, R.raw.gif009,
    					new int[] {R.raw.snd0902, R.raw.snd0903, R.raw.snd0904,
    							   R.raw.snd0905, R.raw.snd0906}),
    	new Phonetic("[\u028c]", R.raw.snd1001, R.raw.word1001, R.raw.word1002, R.raw.gif010,
    					new int[] {R.raw.snd1002, R.raw.snd1003, R.raw.snd1004,
    							   R.raw.snd1005, R.raw.snd1006}),
    	new Phonetic("[\u00e6]", R.raw.snd1101, R.raw.word1101, R.raw.word1102, R.raw.gif011,
    					new int[] {R.raw.snd1102, R.raw.snd1103, R.raw.snd1104,
    							   R.raw.snd1105, R.raw.snd1106}),
    	new Phonetic("[e]", R.raw.snd1201, R.raw.word1201, R.raw.word1202, R.raw.gif012,
    					new int[] {R.raw.snd1202, R.raw.snd1203, R.raw.snd1204,
    							   R.raw.snd1205, R.raw.snd1206}),
    	new Phonetic("[ei]", R.raw.snd1301, R.raw.word1301, R.raw.word1302, R.raw.gif013,
    					new int[] {R.raw.snd1302, R.raw.snd1303, R.raw.snd1304,
    							   R.raw.snd1305, R.raw.snd1306}),
    	new Phonetic("[ai]", R.raw.snd1401, R.raw.word1401, R.raw.word1402, R.raw.gif014,
    					new int[] {R.raw.snd1402, R.raw.snd1403, R.raw.snd1404,
    							   R.raw.snd1405, R.raw.snd1406}),
    	new Phonetic("[\u0254i]", R.raw.snd1501, R.raw.word1501, R.raw.word1502, R.raw.gif015,
    					new int[] {R.raw.snd1502, R.raw.snd1503, R.raw.snd1504,
    							   R.raw.snd1505, R.raw.snd1506}),
    	new Phonetic("[a\u028a]", R.raw.snd1601, R.raw.word1601, R.raw.word1602, R.raw.gif016,
    					new int[] {R.raw.snd1602, R.raw.snd1603, R.raw.snd1604,
    							   R.raw.snd1605, R.raw.snd1606}),
    	new Phonetic("[\u0259\u028a]", R.raw.snd1701, R.raw.word1701, R.raw.word1702, R.raw.gif017,
    					new int[] {R.raw.snd1702, R.raw.snd1703, R.raw.snd1704,
    							   R.raw.snd1705, R.raw.snd1706}),
    	new Phonetic("[i\u0259]", R.raw.snd1801, R.raw.word1801, R.raw.word1802, R.raw.gif018,
    					new int[] {R.raw.snd1802, R.raw.snd1803, R.raw.snd1804,
    							   R.raw.snd1805, R.raw.snd1806}),
    	new Phonetic("[e\u0259]", R.raw.snd1901, R.raw.word1901, R.raw.word1902, R.raw.gif019,
    					new int[] {R.raw.snd1902, R.raw.snd1903, R.raw.snd1904,
    							   R.raw.snd1905, R.raw.snd1906}),
    	new Phonetic("[\u028a\u0259]", R.raw.snd2001, R.raw.word2001, R.raw.word2002, R.raw.gif020,
    					new int[] {R.raw.snd2002, R.raw.snd2003, R.raw.snd2004,
    							   R.raw.snd2005, R.raw.snd2006})
      	};

    /**
     * Twenty-eight consonant entries with the same six-argument layout, continuing the resource
     * numbering where the vowel table stops, from snd2101 in the first row to snd4801 in the last.
     * The click handler passes only a type flag and a position, and the list position equals the
     * row index here, so row order matters to anything that maps a position back to an entry.
     */
    public static Phonetic[] fuYinTbl = {
    	new Phonetic("[p]", R.raw.snd2101, R.raw.word2101, R.raw.word2102, R.raw.gif021,
    					new int[] {R.raw.snd2102, R.raw.snd2103, R.raw.snd2104,
    					      		   R.raw.snd2105, R.raw.snd2106}),
    	new Phonetic("[t]", R.raw.snd2201, R.raw.word2201, R.raw.word2202, R.raw.gif022,
    					new int[] {R.raw.snd2202, R.raw.snd2203, R.raw.snd2204,
    							   R.raw.snd2205, R.raw.snd2206}),
    	new Phonetic("[k]", R.raw.snd2301, R.raw.word2301, R.raw.word2302, R.raw.gif023,
    					new int[] {R.raw.snd2302, R.raw.snd2303, R.raw.snd2304,
    							   R.raw.snd2305, R.raw.snd2306}),
    	new Phonetic("[s]", R.raw.snd2401, R.raw.word2401, R.raw.word2402, R.raw.gif024,
    					new int[] {R.raw.snd2402, R.raw.snd2403, R.raw.snd2404,
    							   R.raw.snd2405, R.raw.snd2406}),
    	new Phonetic("[\u0283]", R.raw.snd2501, R.raw.word2501, R.raw.word2502, R.raw.gif025,
    					new int[] {R.raw.snd2502, R.raw.snd2503, R.raw.snd2504,
    							   R.raw.snd2505, R.raw.snd2506}),
    	new Phonetic("[t\u0283]", R.raw.snd2601, R.raw.word2601, R.raw.word2602, R.raw.gif026,
    					new int[] {R.raw.snd2602, R.raw.snd2603, R.raw.snd2604,
    							   R.raw.snd2605, R.raw.snd2606}),
    	new Phonetic("[f]", R.raw.snd2701, R.raw.word2701, R.raw.word2702, R.raw.gif027,
    					new int[] {R.raw.snd2702, R.raw.snd2703, R.raw.snd2704,
    							   R.raw.snd2705, R.raw.snd2706}),
    	new Phonetic("[\u03b8]", R.raw.snd2801, R.raw.word2801, R.raw.word2802, R.raw.gif028,
    					new int[] {R.raw.snd2802, R.raw.snd2803, R.raw.snd2804,
    							   R.raw.snd2805, R.raw.snd2806}),
    	new Phonetic("[ts]", R.raw.snd2901, R.raw.word2901, R.raw.word2902, R.raw.gif029,
    					new int[] {R.raw.snd2902, R.raw.snd2903, R.raw.snd2904,
    							   R.raw.snd2905, R.raw.snd2906}),
    	new Phonetic("[tr]", R.raw.snd3001, R.raw.word3001, R.raw.word3002, R.raw.gif030,
    					new int[] {R.raw.snd3002, R.raw.snd3003, R.raw.snd3004,
    							   R.raw.snd3005, R.raw.snd3006}),
    	new Phonetic("[h]", R.raw.snd3101, R.raw.word3101, R.raw.word3102, R.raw.gif031,
    					new int[] {R.raw.snd3102, R.raw.snd3103, R.raw.snd3104,
    							   R.raw.snd3105, R.raw.snd3106}),
    	new Phonetic("[b]", R.raw.snd3201, R.raw.word3201, R.raw.word3202, R.raw.gif032,
    					new int[] {R.raw.snd3202, R.raw.snd3203, R.raw.snd3204,
    							   R.raw.snd3205, R.raw.snd3206}),
    	new Phonetic("[d]", R.raw.snd3301, R.raw.word3301, R.raw.word3302, R.raw.gif033,
    					new int[] {R.raw.snd3302, R.raw.snd3303, R.raw.snd3304,
    							   R.raw.snd3305, R.raw.snd3306}),
    	new Phonetic("[g]", R.raw.snd3401, R.raw.word3401, R.raw.word3402, R.raw.gif034,
    					new int[] {R.raw.snd3402, R.raw.snd3403, R.raw.snd3404,
    							   R.raw.snd3405, R.raw.snd3406}),
    	new Phonetic("[z]", R.raw.snd3501, R.raw.word3501, R.raw.word3502, R.raw.gif035,
    					new int[] {R.raw.snd3502, R.raw.snd3503, R.raw.snd3504,
    							   R.raw.snd3505, R.raw.snd3506}),
    	new Phonetic("[\u0292]", R.raw.snd3601, R.raw.word3601, R.raw.word3602, R.raw.gif036,
    					new int[] {R.raw.snd3602, R.raw.snd3603, R.raw.snd3604,
    							   R.raw.snd3605, R.raw.snd3606}),
    	new Phonetic("[d\u0292]", R.raw.snd3701, R.raw.word3701, R.raw.word3702, R.raw.gif037,
    					new int[] {R.raw.snd3702, R.raw.snd3703, R.raw.snd3704,
    							   R.raw.snd3705, R.raw.snd3706}),
    	new Phonetic("[v]", R.raw.snd3801, R.raw.word3801, R.raw.word3802, R.raw.gif038,
    					new int[] {R.raw.snd3802, R.raw.snd3803, R.raw.snd3804,
    							   R.raw.snd3805, R.raw.snd3806}),
    	new Phonetic("[\u00f0]", R.raw.snd3901, R.raw.word3901, R.raw.word3902, R.raw.gif039,
    					new int[] {R.raw.snd3902, R.raw.snd3903, R.raw.snd3904,
    							   R.raw.snd3905, R.raw.snd3906}),
    	new Phonetic("[dz]", R.raw.snd4001, R.raw.word4001, R.raw.word4002, R.raw.gif040,
    					new int[] {R.raw.snd4002, R.raw.snd4003, R.raw.snd4004,
    							   R.raw.snd4005, R.raw.snd4006}),
    	new Phonetic("[dr]", R.raw.snd4101, R.raw.word4101, R.raw.word4102, R.raw.gif041,
    					new int[] {R.raw.snd4102, R.raw.snd4103, R.raw.snd4104,
    							   R.raw.snd4105, R.raw.snd4106}),
    	new Phonetic("[r]", R.raw.snd4201, R.raw.word4201, R.raw.word4202, R.raw.gif042,
    					new int[] {R.raw.snd4202, R.raw.snd4203, R.raw.snd4204,
    							   R.raw.snd4205, R.raw.snd4206}),
    	new Phonetic("[l]", R.raw.snd4301, R.raw.word4301, R.raw.word4302, R.raw.gif043,
    					new int[] {R.raw.snd4302, R.raw.snd4303, R.raw.snd4304,
    							   R.raw.snd4305, R.raw.snd4306}),
    	new Phonetic("[m]", R.raw.snd4401, R.raw.word4401, R.raw.word4402, R.raw.gif044,
    					new int[] {R.raw.snd4402, R.raw.snd4403, R.raw.snd4404,
    							   R.raw.snd4405, R.raw.snd4406}),
    	new Phonetic("[n]", R.raw.snd4501, R.raw.word4501, R.raw.word4502, R.raw.gif045,
    					new int[] {R.raw.snd4502, R.raw.snd4503, R.raw.snd4504,
    							   R.raw.snd4505, R.raw.snd4506}),
    	new Phonetic("[\u014b]", R.raw.snd4601, R.raw.word4601, R.raw.word4602, R.raw.gif046,
    					new int[] {R.raw.snd4602, R.raw.snd4603, R.raw.snd4604,
    							   R.raw.snd4605, R.raw.snd4606}),
    	new Phonetic("[w]", R.raw.snd4701, R.raw.word4701, R.raw.word4702, R.raw.gif047,
    					new int[] {R.raw.snd4702, R.raw.snd4703, R.raw.snd4704,
    							   R.raw.snd4705, R.raw.snd4706}),
    	new Phonetic("[j]", R.raw.snd4801, R.raw.word4801, R.raw.word4802, R.raw.gif048,
    					new int[] {R.raw.snd4802, R.raw.snd4803, R.raw.snd4804,
    							   R.raw.snd4805, R.raw.snd4806})
      	};

    /**
     * Per-instance copies of the two tables in table order; they stay null until onCreate assigns
     * them, so getAllYuanyin and getAllFuyin throw NullPointerException if called before that.
     */
    ArrayList<Phonetic> yuanyinArrayList = null;
    ArrayList<Phonetic> fuyinArrayList = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, otherwise both lookups
        // return null and setAdapter fails.
        setContentView(R.layout.activity_main);
        
    	// Fresh empty lists each time onCreate runs; the fill methods append without clearing, so
    	// filling an existing list again would add every entry a second time, giving 40 vowels
    	// instead of 20.
    	yuanyinArrayList = new ArrayList<Phonetic>();
    	fuyinArrayList = new ArrayList<Phonetic>();
    	getAllYuanyin();
    	getAllFuyin();
        // The same GridView variable is reused for the consonant grid; both grids get this
        // activity as their listener, so onItemClick has to tell them apart by the parent's id.
        GridView gv = findViewById(R.id.yuanyin_gridview);
    	gv.setAdapter(new PhoneticAdapter(this, yuanyinArrayList));
    	gv.setOnItemClickListener(this);
        gv = findViewById(R.id.fuyin_gridview);
    	gv.setAdapter(new PhoneticAdapter(this, fuyinArrayList));
    	gv.setOnItemClickListener(this);
    }
    
	/**
	 * Appends every vowel table entry to yuanyinArrayList in table order, so list index i holds
	 * yuanYinTbl[i]; with 20 rows the list has 20 items after one call and 40 after two.
	 */
	public void getAllYuanyin() {   	   
		int i;
 
		for (i = 0; i < yuanYinTbl.length; i++) {
			yuanyinArrayList.add(yuanYinTbl[i]);
		}
	}

	/**
	 * Same as getAllYuanyin for the consonant table: after one call fuyinArrayList holds 28
	 * entries, with index i holding fuYinTbl[i].
	 */
	public void getAllFuyin() {   	   
		int i;
 
		for (i = 0; i < fuYinTbl.length; i++) {
			fuyinArrayList.add(fuYinTbl[i]);
		}
	}

	/**
	 * Shared handler for both grids. The type extra says which table the position belongs to and
	 * the position extra is the tapped cell index; for example, tapping the third consonant cell
	 * sends type 1 and position 2, which is fuYinTbl[2], the [k] entry.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Any grid other than the consonant one, including the vowel grid, leaves type at 0.
		int type = 0;
		
		// type 1 marks a consonant, 0 a vowel
		if (parent.getId() == R.id.fuyin_gridview) {
			type = 1;
		}
		// Both extras are ints under the keys "type" and "position", so a receiver has to read
		// them with those exact keys and getIntExtra.
		Intent intent = new Intent(this, PhoneticStudyActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("position", position);
		startActivity(intent);
	}
}
