/*
 * Turns a scalar value into a Color by first scaling it into 0..1 against a min/max range and then
 * applying one of several fixed color ramps. Each factory method returns an anonymous subclass
 * whose getColor() calls normalize() and builds an RGB or HSB color from the result. setRange()
 * updates the bounds and refreshes the timestamp when they change, so users can tell that colors
 * produced before may be out of date. createPredefinedMap() builds one fresh mapping for each ramp
 * key.
 */
package com.calnedor.meshvizxlm.mapping.nodes;

import com.calnedor.meshvizxlm.MxTimeStamp;
import com.calnedor.meshvizxlm.mapping.MiColorMapping;
import com.calnedor.meshvizxlm.mapping.nodes.MoPredefinedColorMapping.PredefColorMapping;

import java.awt.Color;
import java.util.HashMap;

public abstract class MbPredefinedColorMapping implements MiColorMapping<Double, Color>
{

	/**
	 * Taken at construction and renewed by setRange() only when min or max actually changes.
	 */
	public long timeStamp;
	public double min = 0.0;
	public double max = 1.0;
	/**
	 * Width used as the divisor in normalize(); setRange() keeps it at 1 when min equals max, so
	 * it is never zero.
	 */
	public double range = 1.0;

	public MbPredefinedColorMapping()
	{
		timeStamp = MxTimeStamp.getTimeStamp();
	}

	// Maps a value to [0, 1] relative to the current min/max range
	public float normalize(double a) 
	{

		// Values at or below min return 0 before any division takes place.
		if(a <= min)
			return 0;

		// For example, with min 10 and max 30 (range 20), a = 15 gives 0.25 and a = 40 gives 1.5,
		// which is then clamped to 1.
		float b = (float)((a - min)  / range);	

		if(b >= 1.0f)
			return 1.0f;

		return b;
	}

	public long getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * Each key gets its own new instance, so ranges set on one mapping do not affect the others;
	 * nine entries are stored.
	 */
	public static HashMap<PredefColorMapping, MbPredefinedColorMapping> createPredefinedMap()
	{
		HashMap<PredefColorMapping, MbPredefinedColorMapping> map
		= new HashMap<PredefColorMapping, MbPredefinedColorMapping>();

		map.put(PredefColorMapping.GREY, createGrey());

		map.put(PredefColorMapping.INTENSITY, createIntensity());

		map.put(PredefColorMapping.TEMPERATURE, createTemperature());

		map.put(PredefColorMapping.PHYSICS, createPhysics());

		map.put(PredefColorMapping.STANDARD, createStandard());

		map.put(PredefColorMapping.GLOW, createGlow());
		
		map.put(PredefColorMapping.BLUE_RED, createBlueRed());
		
		map.put(PredefColorMapping.SEISMIC, createSeismic());
		
		map.put(PredefColorMapping.BLUE_WHITE_RED, createBlueWhiteRed());

		return map;
	}

	//*****************************************************************
	// Overriden methods
	//*****************************************************************

	@Override
	public Double getMin() {
		return min;
	} 


	@Override
	public Double getMax() {
		return max;
	}


	//*****************************************************************
	// Setters
	//*****************************************************************

	public void setRange(double min, double max) 
	{
		// The timestamp is renewed before the fields are assigned, and only when a bound differs,
		// so setting the same range again keeps the old timestamp.
		if(this.min != min || this.max != max ) 
			timeStamp = MxTimeStamp.getTimeStamp();
		
		this.min 	= min;
		this.max 	= max;
		// The distance is taken as an absolute value; equal bounds give 1 to avoid dividing by
		// zero.
		this.range 	= min == max ? 1 : Math.abs(max-min);
	}


	//*****************************************************************
	// Static methods
	//*****************************************************************


	public static MbPredefinedColorMapping createGrey()
	{
		return new MbPredefinedColorMapping() 
		{
			@Override
			public Color getColor(Double value) 
			{
				float a = normalize(value);
				// The color is always white, and only the alpha follows the value, from fully
				// transparent at min to opaque at max.
				return new Color(1.0f,1.0f,1.0f,a);
			}
		};
	}


	public static MbPredefinedColorMapping createIntensity()
	{
		return new MbPredefinedColorMapping() 
		{
			@Override
			public Color getColor(Double a) 
			{
				float c = normalize(a);
				// A grey level: 0.5 maps to the mid grey (0.5, 0.5, 0.5).
				return new Color(c,c,c);
			}
		};

	}


	public static MbPredefinedColorMapping createTemperature()
	{

		return new MbPredefinedColorMapping() 
		{
			@Override
			public Color getColor(Double a) {

				float p = normalize(a);
				// The first quarter keeps a blue hue and raises saturation from 0 to 0.75. Up to
				// 0.8 the hue goes from 0.666 to about 1.0, for example 0.999 at p = 0.8. Above
				// that, it starts again from 0, since HSB hue wraps around, and ends near 0.167 at
				// p = 1.
				if(p <= 0.25)
					return Color.getHSBColor(0.666f, p*3.0f,1.0f);

				else if(p <= 0.8)
					return Color.getHSBColor( (float)(0.666 + (p-0.25)* 0.606) , 0.75f,1.0f);

				else
					return Color.getHSBColor( (float)( (p - 0.8)* 0.833) , 0.75f,1.0f);
			}
		};
	}


	public static MbPredefinedColorMapping createPhysics()
	{
		return new MbPredefinedColorMapping() 
		{
			@Override
			public Color getColor(Double a) {

				float p = normalize(a);
				// Up to 0.2 the hue stays blue and brightness rises from 0.4 to 0.9. After that
				// the hue falls linearly to 0 at p = 1, because 0.8325 * 0.8 = 0.666, and
				// brightness stays at 0.9.
				if(p <= 0.2)
					return Color.getHSBColor(0.666f, 1.0f, (float) (0.4+ 2.5*p));

				else 
					return  Color.getHSBColor( (float)( 0.666 - 0.8325*(p - 0.2)) , 1.0f,0.9f);
			}
		};
	}

	public static MbPredefinedColorMapping createGlow()
	{
		return new MbPredefinedColorMapping()
		{
			@Override
			public Color getColor(Double a)
			{
				float p = normalize(a);

				// The first third is red whose brightness rises to 0.8 at p = 0.333. Above that,
				// the hue grows, saturation falls and brightness climbs; for example, p = 0.666
				// gives hue 0.125, saturation 0.5 and brightness 0.9.
				if(p <= 0.333)
					return Color.getHSBColor(0.0f,1.0f,(float)(p*2.4024024024024024));

				else
					return Color.getHSBColor((float)(0.37537537537537535*(p-0.333)),
							(float)(1-(p-0.333)/0.666), (float)(0.80+0.3003003003003003*(p-0.333)));
			}
		};
	}
	
	public static MbPredefinedColorMapping createBlueRed()
	{
		return new MbPredefinedColorMapping()
		{
			@Override
			public Color getColor(Double a)
			{
				float v = normalize(a);		
				float r, g, b;

				// Blue fades to red through magenta: v = 0.25 gives (0.5, 0, 1) and v = 0.75 gives
				// (1, 0, 0.5).
				if (v < 0.5){
					r = 2*v;
					g = 0f;
					b = 1;
				}
				else {
					r = 1;
					g = 0;
					b = 2*(1-v);
				}
				return new Color(r, g, b);
			}
		};
	}
	
	public static MbPredefinedColorMapping createBlueWhiteRed()
	{
		return new MbPredefinedColorMapping()
		{
			@Override
			public Color getColor(Double a)
			{
				float v = normalize(a);		
				float r, g, b;

				// Below the midpoint red and green rise together towards white; above it green and
				// blue fall together towards red, so v = 0.5 is pure white.
				if (v < 0.5){
					r = 2*v;
					g = 2*v;
					b = 1;
				}
				else {
					r = 1;
					g = 2*(1-v);
					b = 2*(1-v);
				}
				return new Color(r, g, b);
			}
		};
	}
	
	public static MbPredefinedColorMapping createSeismic()
	{
		return new MbPredefinedColorMapping()
		{
			@Override
			public Color getColor(Double a)
			{
				float v = normalize(a);	
				float r, g, b ,op;
				
				// Exactly 0 covers every value at or below min, which is drawn fully transparent.
				if( v==0 ){
					r = 0;
					g = 0;
					b = 0;
					op = 0;
				}
				else {
					//R
					r = (float) Math.sin(v*Math.PI/2); 
					//G
					g = (float) (200*Math.sin(v*Math.PI));
					// Green peaks at 200 when v = 0.5 but is capped at 175 before scaling to 0..1,
					// giving about 0.686 there.
					if (g > 175){ g = 175;}
					g = g/255;
					//B
					b = (float) Math.abs((Math.cos(v*Math.PI/2)));
					

					// The middle third is nearly transparent, so at v = 0.5 the color (0.707,
					// 0.686, 0.707) has opacity 0.10; values outside that band get 0.97.
					if (v > 0.333 && v < 0.666){
						op = 0.10f;
					}
					else {
						op = 0.97f;
					}
				}
				
				return new Color(r, g, b, op);
				
			}
		};
	}


	public static MbPredefinedColorMapping createStandard()
	{
		return new MbPredefinedColorMapping() 
		{
			@Override
			public Color getColor(Double a) 
			{
				float a1 = normalize(a);
				// Hue runs from 0 to 0.916 at full saturation and brightness, so both ends are
				// reds without the ramp wrapping back onto its start.
				return  Color.getHSBColor((float)(0.916*a1), 1.0f,1.0f);
			}
		};
	}

}
