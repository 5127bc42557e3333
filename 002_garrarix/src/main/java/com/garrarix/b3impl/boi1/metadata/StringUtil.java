package com.garrarix.b3impl.boi1.metadata;

/**
 * String helpers for the metadata's string representations.
 */
class StringUtil
{

/**
 * Appends p_string between two p_quote, with backslash, line feed, carriage return, tab and
 * p_quote (when not empty) escaped as in Java source.
 * @param p_buff The StringBuffer to use.
 * @param p_string The text to append.
 * @param p_quote The quote to put around the text; may be empty.
 */
static void appendEscapedString(StringBuffer p_buff, String p_string, String p_quote)
{
    p_buff.append(p_quote);
    for(int i = 0; i < p_string.length(); i++)
    {
        char c = p_string.charAt(i);
        if (c == '\\')
            p_buff.append("\\\\");
        else if (c == '\n')
            p_buff.append("\\n");
        else if (c == '\r')
            p_buff.append("\\r");
        else if (c == '\t')
            p_buff.append("\\t");
        else if (p_quote.length() > 0 && p_string.startsWith(p_quote, i))
        {
            p_buff.append('\\');
            p_buff.append(p_quote);
            i += p_quote.length() - 1;
        }
        else
            p_buff.append(c);
    }
    p_buff.append(p_quote);
}
}
