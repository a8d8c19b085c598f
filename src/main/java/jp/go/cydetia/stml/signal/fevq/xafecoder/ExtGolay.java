/*
 * Provides error control for a 16-bit data word paired with a 16-bit check word, plus a 4-bit CRC
 * over 11 bytes and a 2-bit parity over 14 entries. golay_encode builds the check word by XORing
 * one G_MATRIX row per set data bit. golay_errors calls it repeatedly to search for flipped-bit
 * patterns of growing size until data and check agree. The constructor fills the CRC lookup table
 * that crc_encode and crc_errors read; the parity methods keep no state.
 */
package jp.go.cydetia.stml.signal.fevq.xafecoder;

import jp.go.cydetia.stml.signal.common.Wrapper;

public class ExtGolay
{
	//--------------------------------------------------
	// 定数
	//--------------------------------------------------
	
	private final static int DATA_LEN = 16;

	//--------------------------------------------------
	// メンバ変数
	//--------------------------------------------------
	
	private final int[] G_MATRIX =
	{
		0x808B,
		0xC0CE,
		0xE0ED,
		0x7077,
		0xB8B0,
		0x5C58,
		0x2E2C,
		0x1716,
		0x8B01,
		0x4581,
		0x22C1,
		0x1161,
		0x08B1,
		0x0459,
		0x022D,
		0x0117
	};
	
    /**
     * Indexed by a 4-bit value and holding 4-bit results, so crc_encode's index crc ^ nibble
     * always stays within 0..15.
     */
    private byte[] m_Crc4_lut = new byte[16];

	//--------------------------------------------------
	// コンストラクタ
	//--------------------------------------------------
	
	public ExtGolay()
	{
		byte   crc;
	    short  cnt, i;

		// CRC4 用ルックアップテーブルの作成
		for ( i = 0; i < 16; i++ )
    	{
			// Each entry shifts the nibble right four times, XORing 0x0C whenever the bit shifted
			// out is 1; for i = 1 the steps give 0x0C, 0x06, 0x03 and then 0x0D.
			crc = ( byte ) i;
		    for ( cnt = 0; cnt < 4; cnt++ )
	        {
		        if ( ( crc & 0x01 ) != 0 )
	            {
            		crc = ( byte )( ( crc >> 1 ) ^ 0x0c );
	            }
		        else
    	        {
        	    	crc = ( byte )( crc >> 1 );
            	}
	        }
	
	        m_Crc4_lut[ i ] = crc;
    	}
	}
	
	//--------------------------------------------------
	// エンコード処理
	//--------------------------------------------------

	/**
	 * golay_encode
	 *
	 * @param data
	 * @return
	 */
	public short golay_encode( short data )
	{
		short  temp, codeword;
 		int  i;

		// Bit i of data selects row i; for data 0x0003 the result is 0x808B ^ 0xC0CE = 0x4045. The
		// compound ^= narrows to short, so results above 0x7FFF come out negative.
		for ( i = 0, temp = 1, codeword = 0; i < DATA_LEN; i++ )
		{
			if ( ( data & temp ) != 0 ) 
			{
				codeword ^= G_MATRIX[ i ];
			}
			temp <<= 1;
		}
		return( codeword );
	}
	
	/**
	 * golay_errors
	 *
	 * @param data
	 * @param code
	 * @return
	 */
	public boolean golay_errors( Wrapper<Short> data, Wrapper<Short> code )
	{
		// Returns false when the pair already agrees or was corrected, and writes the corrected
		// values back into the wrappers; true means no tried pattern of up to three flipped bits
		// across both words fits. Patterns are tried in the order below, and the first match wins.
		Wrapper<Short> code_temp = new Wrapper<Short>();
		Wrapper<Short> data_temp = new Wrapper<Short>();
		int  i;

		// Zero flipped bits: the pair is consistent and both wrappers stay untouched.
		if ( code.getData() == golay_encode( data.getData() ) )
		{
			return( false );
		}

		for ( i = 0; i < 16; i++ )
		{
			// Shift binds tighter than ^, so this flips only bit i of the data word.
			code_temp.setData( ( short ) ( data.getData() ^ 1 << i ) );
    		if ( code.getData() == golay_encode( code_temp.getData() ) )
			{
				data.setData( code_temp.getData() );
				return( false );
			}
		}

		// One flipped bit in the check word: only the check word is repaired.
		for ( i = 0; i < 16; i++ )
		{
			code_temp.setData( ( short ) ( code.getData() ^ 1 << i ) );
			if ( code_temp.getData() == golay_encode( data.getData() ) )
			{
				code.setData( code_temp.getData() );
				return( false );
			}
		}

		int j;
		// Two flipped data bits; j < i visits each of the 120 pairs once.
		for ( j = 0; j < 15; j++ )
		{
			for ( i = j + 1; i < 16; i++ )
			{
				code_temp.setData( ( short ) ( data.getData() ^ 1 << j ^ 1 << i ) );
				if ( code.getData() == golay_encode( code_temp.getData() ) )
				{
					data.setData( code_temp.getData() );
					return( false );
				}
			}
		}

		for ( j = 0; j < 15; j++ )
		{
			for (i = j + 1; i < 16; i++ )
			{
				code_temp.setData( ( short ) ( code.getData() ^ 1 << j ^ 1 << i ) );
				if ( code_temp.getData() == golay_encode( data.getData() ) )
				{
					code.setData( code_temp.getData() );
					return( false );
				}
			}
		}

		int k;
		// One flipped bit in each word: 16 × 16 = 256 combinations.
		for ( j = 0; j < 16; j++ )
		{
			data_temp.setData( ( short ) ( data.getData() ^ 1 << j ) );
			for ( k = 0; k < 16; k++ )
			{
				code_temp.setData( ( short ) ( code.getData() ^ 1 << k ) );
				if ( code_temp.getData() == golay_encode( data_temp.getData() ) )
				{
					code.setData( code_temp.getData() );
					data.setData( data_temp.getData() );
					return( false );
				}
			}
		}

		// Three flipped data bits (560 triples); the next block tries three in the check word.
		for ( j = 0; j < 14; j++ )
		{
			for ( i = j + 1; i < 15; i++ )
			{
				for ( k = i + 1; k < 16; k++ )
				{
					code_temp.setData( ( short ) ( data.getData() ^ 1 << j ^ 1 << i ^ 1 << k ) );
					if ( code.getData() == golay_encode( code_temp.getData() ) )
					{
						data.setData( code_temp.getData() );
						return( false );
					}
				}
			}
		}

		for ( j = 0; j < 14; j++ )
		{
			for ( i = j + 1; i < 15; i++ )
			{
				for ( k = i + 1; k < 16; k++ )
				{
					code_temp.setData( ( short ) ( code.getData() ^ 1 << j ^ 1 << i ^ 1 << k ) );
					if ( code_temp.getData() == golay_encode( data.getData() ) )
					{
						code.setData( code_temp.getData() );
						return( false );
					}
				}
			}
		}

		// Two data bits plus one check bit: up to 120 × 16 = 1920 encodes; the next block mirrors
		// it with the roles swapped.
		for ( j = 0; j < 15; j++ )
		{
			for ( i = j + 1; i < 16; i++ )
			{
				data_temp.setData( ( short )  ( data.getData() ^ 1 << j ^ 1 << i ) );
				for ( k = 0; k < 16; k++ )
				{
					code_temp.setData( ( short ) ( code.getData() ^ 1 << k ) );
					if ( code_temp.getData() == golay_encode( data_temp.getData() ) )
					{
						code.setData( code_temp.getData() );
						data.setData( data_temp.getData() );
						return( false );
					}
				}
			}
		}

		for ( j = 0; j < 15; j++ )
		{
			for ( i = j + 1; i < 16; i++ )
			{
				code_temp.setData( ( short )  ( code.getData() ^ 1 << j ^ 1 << i ) );
				for ( k = 0; k < 16; k++ )
				{
					data_temp.setData( ( short ) ( data.getData() ^ 1 << k ) );
					if ( code_temp.getData() == golay_encode( data_temp.getData() ) )
					{
						code.setData( code_temp.getData() );
						data.setData( data_temp.getData() );
						return( false );
					}
				}
			}
		}

		// No tried pattern matched, so the wrappers keep their input values.
		return( true );
	}
	
	/**
	 * crc_encode
	 *
	 * @param info_bit
	 * @return
	 */
	public byte crc_encode( byte[] info_bit )
	{
	    int  cnt;
		byte   crc;

		// Reads 22 nibbles from the first 11 bytes, the low nibble of each byte before its high
		// nibble, so info_bit needs at least 11 entries.
		for ( crc = 0, cnt = 0; ( short ) cnt < 22; cnt++ )
		{
			crc = m_Crc4_lut[ crc ^
		        ( cnt % 2 == 0 ? ( ( byte )   ( info_bit[ cnt / 2 ] & 0x0f ) ) :
							                  ( ( byte ) ( ( info_bit[ cnt / 2 ] & 0xf0 ) >> 4 ) ) ) ];
		}

		return( crc );
	}
	
	/**
	 * crc_errors
	 *
	 * @param info_bit
	 * @param crcode
	 * @return
	 */
	boolean crc_errors( byte[] info_bit, byte crcode )
	{
		// True when the stored CRC differs from the one recomputed over the same 11 bytes.
		return( crcode != crc_encode( info_bit ) );
	}
	
	/**
	 * パリティビット算出
	 *
	 * @param pc_uacode
	 * @param parity_bits
	 */
	void pc_crc_encode( byte[] pc_uacode, byte[] parity_bits )
	{
	    int cnt;

		// リングバッファの初期化
		parity_bits[ 0 ] = 0;
		// Clearing both bits first makes the result depend only on pc_uacode, not on what the
		// caller's array held.
		parity_bits[ 1 ] = 0;

		for ( cnt = 0; cnt < 14; cnt++ )
		{
			// Any nonzero entry counts as 1. With only pc_uacode[0] = 1, the state goes (1,1),
			// (0,1), (1,0) and then repeats every three steps, ending at {0,1} after 14 entries.
			if ( ( pc_uacode[ cnt ] ^ parity_bits[ 0 ] ) != 0 )
			{
				parity_bits[ 0 ] = ( byte ) ( parity_bits[ 1 ] ^ 1 );
				parity_bits[ 1 ] = 1;
			}
			else
			{
				parity_bits[ 0 ] = parity_bits[ 1 ];
				parity_bits[ 1 ] = 0;
			}
		}
	}

	/**
	 * パリティビットチェック
	 *
	 * @param pc_uacode
	 * @param parity_bits
	 * @return
	 */
	boolean pc_crc_errors( byte[] pc_uacode, byte[] parity_bits )
	{
		byte parity_new_bits[] = new byte[2];

		// Recomputes into a fresh two-byte array so the caller's parity_bits are only read; a
		// difference in either bit reports an error.
		pc_crc_encode( pc_uacode, parity_new_bits );
		return( ( ( ( short ) parity_bits[ 0 ] ^ ( short ) parity_new_bits[ 0 ] ) != 0 ) ||
		        ( ( ( short ) parity_bits[ 1 ] ^ ( short ) parity_new_bits[ 1 ] ) != 0 ) );
	}
}
